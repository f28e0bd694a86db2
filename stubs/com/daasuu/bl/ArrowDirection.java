/*
 * Stand-in for daasuu BubbleLayout's ArrowDirection (library not served): the side of the bubble
 * its arrow points from.
 */
package com.daasuu.bl;

public enum ArrowDirection {
    TOP
}
