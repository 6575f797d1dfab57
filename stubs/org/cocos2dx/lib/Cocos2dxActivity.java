// Stand-in for the cocos2d-x engine's activity: its GL view and the native game are not rebuilt,
// so it is a plain Activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
