/*
 * Adding a style means adding an indicator class with exactly the constant's name.
 */
package c.allero.ui.loading;

/**
 * Loading animation styles. Each constant's name is the class name of an indicator in the
 * library's indicators package, which IndicatorFactory loads by that name.
 */
public enum IndicatorType {
    BallClipRotatePulseIndicator,
    BallPulseRiseIndicator
}
