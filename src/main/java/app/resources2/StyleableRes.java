/*
 * Re-exports the R.styleable attribute sets of the cell views and the indices into them. Each
 * int[] is an attribute list for obtainStyledAttributes, and each Set_attr int is the position of
 * attr in that list. An index is therefore only meaningful on a TypedArray obtained with its own
 * set. Entries are in ASCII order, which is why CellButtonStack and its indices come before the
 * CellButton_ indices: 'S' sorts before '_'.
 */
package app.resources2;

import com.valravo.sister.R;

/**
 * The styleables of the design-system cells, under the names their views read (R.styleable).
 */
public final class StyleableRes {
    /**
     * Pair this set with the five CellButton_ indices below, not with the CellButtonStack indices
     * that sit between them.
     */
    public static final int[] CellButton = R.styleable.CellButton;
    public static final int[] CellButtonStack = R.styleable.CellButtonStack;
    /**
     * The three button text indices read a TypedArray obtained with CellButtonStack only.
     */
    public static final int CellButtonStack_firstButtonText = R.styleable.CellButtonStack_firstButtonText;
    public static final int CellButtonStack_secondButtonText = R.styleable.CellButtonStack_secondButtonText;
    public static final int CellButtonStack_thirdButtonText = R.styleable.CellButtonStack_thirdButtonText;
    /**
     * For example, getColorStateList(CellButton_cellButtonTextColor) works on an array from
     * obtainStyledAttributes(attrs, CellButton).
     */
    public static final int CellButton_cellButtonBackgroundColor = R.styleable.CellButton_cellButtonBackgroundColor;
    public static final int CellButton_cellButtonBorderColor = R.styleable.CellButton_cellButtonBorderColor;
    public static final int CellButton_cellButtonBorderWidth = R.styleable.CellButton_cellButtonBorderWidth;
    public static final int CellButton_cellButtonRippleColor = R.styleable.CellButton_cellButtonRippleColor;
    public static final int CellButton_cellButtonTextColor = R.styleable.CellButton_cellButtonTextColor;
    /**
     * CellElementBasic has a single re-exported index, cellSize.
     */
    public static final int[] CellElementBasic = R.styleable.CellElementBasic;
    public static final int CellElementBasic_cellSize = R.styleable.CellElementBasic_cellSize;
    /**
     * Only the array is re-exported for CellRadioButton, and the same holds for CellSelectBox's
     * neighbour CellToggle below.
     */
    public static final int[] CellRadioButton = R.styleable.CellRadioButton;
    public static final int[] CellSelectBox = R.styleable.CellSelectBox;
    public static final int CellSelectBox_boxSelected = R.styleable.CellSelectBox_boxSelected;
    public static final int[] CellSelectDropdown = R.styleable.CellSelectDropdown;
    /**
     * The android_ prefix marks platform attributes (android:hint, android:inputType,
     * android:text) declared in the set. Their values come from the same TypedArray as the custom
     * cellTitleText.
     */
    public static final int CellSelectDropdown_android_hint = R.styleable.CellSelectDropdown_android_hint;
    public static final int CellSelectDropdown_android_inputType = R.styleable.CellSelectDropdown_android_inputType;
    public static final int CellSelectDropdown_android_text = R.styleable.CellSelectDropdown_android_text;
    public static final int CellSelectDropdown_cellTitleText = R.styleable.CellSelectDropdown_cellTitleText;
    public static final int[] CellSelectSet = R.styleable.CellSelectSet;
    /**
     * cellTitleText has a separate index in each set that declares it.
     * CellSelectDropdown_cellTitleText is not to be used on a CellSelectSet array, even where the
     * numbers match.
     */
    public static final int CellSelectSet_cellTitleText = R.styleable.CellSelectSet_cellTitleText;
    public static final int CellSelectSet_itemNameArray = R.styleable.CellSelectSet_itemNameArray;
    public static final int CellSelectSet_selectedIndex = R.styleable.CellSelectSet_selectedIndex;
    public static final int[] CellTextArea = R.styleable.CellTextArea;
    public static final int CellTextArea_android_gravity = R.styleable.CellTextArea_android_gravity;
    public static final int CellTextArea_android_maxLength = R.styleable.CellTextArea_android_maxLength;
    /**
     * android_padding and the four side paddings are separate entries, so reading one does not
     * yield the others.
     */
    public static final int CellTextArea_android_padding = R.styleable.CellTextArea_android_padding;
    public static final int CellTextArea_android_paddingBottom = R.styleable.CellTextArea_android_paddingBottom;
    public static final int CellTextArea_android_paddingEnd = R.styleable.CellTextArea_android_paddingEnd;
    public static final int CellTextArea_android_paddingStart = R.styleable.CellTextArea_android_paddingStart;
    public static final int CellTextArea_android_paddingTop = R.styleable.CellTextArea_android_paddingTop;
    /**
     * cellHasError is declared by both CellTextArea and CellTextField, each with its own index.
     */
    public static final int CellTextArea_cellHasError = R.styleable.CellTextArea_cellHasError;
    public static final int[] CellTextField = R.styleable.CellTextField;
    /**
     * CellTextFieldComponent is a different set from CellTextField, with only hint and inputType
     * indices. Its entries sort before the CellTextField_ ones.
     */
    public static final int[] CellTextFieldComponent = R.styleable.CellTextFieldComponent;
    public static final int CellTextFieldComponent_android_hint = R.styleable.CellTextFieldComponent_android_hint;
    public static final int CellTextFieldComponent_android_inputType = R.styleable.CellTextFieldComponent_android_inputType;
    /**
     * background, textColor and textColorHint are the indices CellColorStyle.fromAttributes reads.
     */
    public static final int CellTextField_android_background = R.styleable.CellTextField_android_background;
    public static final int CellTextField_android_gravity = R.styleable.CellTextField_android_gravity;
    public static final int CellTextField_android_maxLength = R.styleable.CellTextField_android_maxLength;
    public static final int CellTextField_android_padding = R.styleable.CellTextField_android_padding;
    public static final int CellTextField_android_paddingBottom = R.styleable.CellTextField_android_paddingBottom;
    public static final int CellTextField_android_paddingEnd = R.styleable.CellTextField_android_paddingEnd;
    public static final int CellTextField_android_paddingStart = R.styleable.CellTextField_android_paddingStart;
    public static final int CellTextField_android_paddingTop = R.styleable.CellTextField_android_paddingTop;
    public static final int CellTextField_android_textColor = R.styleable.CellTextField_android_textColor;
    public static final int CellTextField_android_textColorHint = R.styleable.CellTextField_android_textColorHint;
    public static final int CellTextField_cellHasError = R.styleable.CellTextField_cellHasError;
    /**
     * CellToggle has no re-exported index. CellToggleButton has two: size and tint enabled.
     */
    public static final int[] CellToggle = R.styleable.CellToggle;
    public static final int[] CellToggleButton = R.styleable.CellToggleButton;
    public static final int CellToggleButton_cellToggleButtonSize = R.styleable.CellToggleButton_cellToggleButtonSize;
    public static final int CellToggleButton_cellToggleButtonTintEnabled = R.styleable.CellToggleButton_cellToggleButtonTintEnabled;
    public static final int[] CellViewMoreCheckSet = R.styleable.CellViewMoreCheckSet;
    /**
     * These read the platform android:checked and android:text attributes from a
     * CellViewMoreCheckSet array.
     */
    public static final int CellViewMoreCheckSet_android_checked = R.styleable.CellViewMoreCheckSet_android_checked;
    public static final int CellViewMoreCheckSet_android_text = R.styleable.CellViewMoreCheckSet_android_text;
    /**
     * TorroDex has four of CellButton's five colour and border attributes, all but the ripple
     * colour, under its own indices.
     */
    public static final int[] TorroDex = R.styleable.TorroDex;
    public static final int TorroDex_torroDexBackgroundColor = R.styleable.TorroDex_torroDexBackgroundColor;
    public static final int TorroDex_torroDexBorderColor = R.styleable.TorroDex_torroDexBorderColor;
    public static final int TorroDex_torroDexBorderWidth = R.styleable.TorroDex_torroDexBorderWidth;
    public static final int TorroDex_torroDexTextColor = R.styleable.TorroDex_torroDexTextColor;
}
