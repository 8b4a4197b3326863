// Stand-in for the ad SDK's error; the stand-in ADShow never fails, so it carries nothing.
package com.finder.ij.h;

public class ADError {
}
