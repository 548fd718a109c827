// Stand-in for the Vungle SDK's play settings, which can't be had here.
package com.vungle.warren;

public class AdConfig {
    private boolean backButtonImmediatelyEnabled;
    private int ordinal;
    private boolean transitionAnimationEnabled;

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
        backButtonImmediatelyEnabled = enabled;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public void setTransitionAnimationEnabled(boolean enabled) {
        transitionAnimationEnabled = enabled;
    }
}
