// Stand-in for the arc progress library's OnArcItemClickListener (com.shinelw.colorarcprogressbar), which no
// package registry serves: told when the tier text on the arc is tapped.
package com.shinelw.colorarcprogressbar;

public interface OnArcItemClickListener {
    void onClickTireText();
}
