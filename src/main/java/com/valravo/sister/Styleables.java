package com.valravo.sister;

/**
 * The styleable attribute arrays that the custom views read, under the names their code uses.
 */
public final class Styleables {
    public static final int[] AbsConsultationButtons = R.styleable.AbsConsultationButtons;
    public static final int[] ActionBar = R.styleable.ActionBar;
    public static final int[] BadgeTextView = R.styleable.BadgeTextView;
    public static final int[] LazyViewPager = R.styleable.LazyViewPager;
    public static final int[] RatioImageView = R.styleable.RatioImageView;
    public static final int[] YouTubePlayerView = R.styleable.YouTubePlayerView;

    private Styleables() {
    }
}
