/* Stand-in for the bannerview indicator library (not served here): what a banner tells its indicator. */
package com.zhpan.indicator.base;

public interface IIndicator {
    void setState(int pageSize, int current, int sliderWidth, int sliderGap, int normalColor, int checkedColor);
}
