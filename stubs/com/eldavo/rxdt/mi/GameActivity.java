package com.eldavo.rxdt.mi;

import android.app.Activity;

/** Stand-in for the game's main activity (manifest meta-data mainAct), which the splash starts. */
public class GameActivity extends Activity {
}
