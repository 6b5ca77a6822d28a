/*
 * Re-exports ten text appearance ids from R.style under unchanged names. Each field holds the same
 * int as the R.style field it names, so either can be passed wherever a style resource is
 * expected.
 */
package app.resources2;

import com.valravo.sister.R;

/**
 * The text appearances of the design-system cells (R.style).
 */
public final class StyleRes2 {
    public static final int CellCaption1Primary12MediumGray800 = R.style.CellCaption1Primary12MediumGray800;
    public static final int CellTitle3Tertiary16BoldBlack = R.style.CellTitle3Tertiary16BoldBlack;
    public static final int CellTitle4Quaternary14BoldBlack = R.style.CellTitle4Quaternary14BoldBlack;
    /**
     * From here the T-prefixed appearances follow the Cell ones. The list is in alphabetical
     * order, so a new entry goes in its sorted place.
     */
    public static final int T02H216BoldCenterBlack = R.style.T02H216BoldCenterBlack;
    public static final int T03Body14BoldCenterBlack = R.style.T03Body14BoldCenterBlack;
    public static final int T03Body14RegularCenterOrangeAsh = R.style.T03Body14RegularCenterOrangeAsh;
    public static final int T03Body14RegularLeftBlack = R.style.T03Body14RegularLeftBlack;
    public static final int T04Label12BoldCenterBlack = R.style.T04Label12BoldCenterBlack;
    public static final int T04Label12MediumCenterBlack = R.style.T04Label12MediumCenterBlack;
    public static final int T05Tiny9MediumCenterBlack = R.style.T05Tiny9MediumCenterBlack;
}
