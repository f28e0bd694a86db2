/*
 * Stand-in for YcShareElement's IShareElements (library not served): supplies the views to share.
 */
package com.hw.ycshareelement.transition;

public interface IShareElements {
    ShareElementInfo[] getShareElements();
}
