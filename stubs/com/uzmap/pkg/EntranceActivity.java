// Stand-in for the uzmap app engine's entry screen.
package com.uzmap.pkg;

import android.app.Activity;

public class EntranceActivity extends Activity {
}
