// Stand-in for cn.baymax.android.keyboard's KeyboardManager (the code only declares one).
package cn.baymax.android.keyboard;

public class KeyboardManager {
}
