package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by any
 * registry): a View drawn over the title strip that marks where the pager stands.
 */
public interface IPagerIndicator {

    /**
     * @param titleViews     the title views of the strip, in page order
     * @param position       the page at the left of the pager's window
     * @param positionOffset how far (0..1) the window has moved on towards the next page
     */
    void onPageScrolled(List<View> titleViews, int position, float positionOffset);
}
