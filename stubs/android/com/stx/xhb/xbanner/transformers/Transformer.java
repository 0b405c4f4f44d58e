/** Stand-in for XBanner (com.stx.xhb.xbanner): page switch animations; Default is the ViewPager's plain slide. */
package com.stx.xhb.xbanner.transformers;

/**
 * Only Default exists here; XBanner's enum has more effects.
 */
public enum Transformer
{
    Default
}
