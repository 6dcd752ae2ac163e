/*
 * Declares an empty public class in the lib package, with no members.
 */
package com.jallatro.lib;

public class WeChat {
}
