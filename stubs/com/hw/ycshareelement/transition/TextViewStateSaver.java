/*
 * Stand-in for YcShareElement's TextViewStateSaver (library not served): marks a shared element
 * as a TextView; the platform's shared-element transition moves it as it is.
 */
package com.hw.ycshareelement.transition;

public class TextViewStateSaver {
}
