/*
 * Static helpers that each wrap one small expression: float and int scaling formulas, string
 * concatenation, StringBuilder chains, a verbose log call and a one-entry Bundle. None of them
 * keeps state between calls. The helpers that take a StringBuilder change that builder in place,
 * and nothing else is changed.
 */
package com.c.a.a;

import android.os.Bundle;
import android.util.Log;

import unnamed.FragmentLauncher;

/**
 * Small shared helpers for arithmetic, string concatenation and bundles.
 */
public class outline {

    /**
     * Subtracts fraction from originOffset, scales the difference by originSize and then adds
     * offset. For example, (5 - 2) * 3 + 1 = 10. Float rounding applies.
     */
    public static float scaleAndOffset(float originOffset, float fraction, float originSize, float offset) {
        return (originOffset - fraction) * originSize + offset;
    }

    /**
     * Pure int arithmetic: the product is truncated by the division, so (10 - 4) * 3 / 4 = 18 / 4
     * = 4. A newValue of 0 throws ArithmeticException, and a large product can overflow before the
     * division.
     */
    public static int scaleInt(int value, int originValue, int size, int newValue) {
        return (value - originValue) * size / newValue;
    }

    /**
     * String concatenation turns a null text into "null", so appendInt(null, 3) gives "null3".
     */
    public static String appendInt(String text, int value) {
        return text + value;
    }

    public static String appendLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The object is turned into text by its toString, or becomes "null" when it is null, and sits
     * between left and right.
     */
    public static String joinWithObject(String left, FragmentLauncher obj, String right) {
        return left + obj + right;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns the builder's whole content, including any text it held before this call, and the
     * caller's builder keeps the appended text.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwoAndString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Capacity only sizes the first buffer. Longer text still fits because StringBuilder grows as
     * needed.
     */
    public static StringBuilder buildFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first)
                .append(second)
                .append(third)
                .append(fourth);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * The ints are appended as decimal text, so ("a", 1, "b", 2, "c") builds "a1b2c".
     */
    public static StringBuilder buildMixed(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder().append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth);
    }

    /**
     * Appends to the given builder but returns a new builder that starts with start. The
     * caller's builder is changed and is not what is returned. The sibling *ThenNew helpers below
     * follow the same rule.
     */
    public static StringBuilder appendDoubleThenNew(StringBuilder builder, double value, String start) {
        builder.append(value);
        return new StringBuilder().append(start);
    }

    public static StringBuilder appendFloatThenNew(StringBuilder builder, float value, String start) {
        builder.append(value);
        return new StringBuilder().append(start);
    }

    public static StringBuilder appendBoxedFloatThenNew(StringBuilder builder, Float value, String start) {
        builder.append(value);
        return new StringBuilder().append(start);
    }

    public static StringBuilder appendBoxedIntThenNew(StringBuilder builder, Integer value, String start) {
        builder.append(value);
        return new StringBuilder().append(start);
    }

    public static StringBuilder appendBoxedLongThenNew(StringBuilder builder, Long value, String start) {
        builder.append(value);
        return new StringBuilder().append(start);
    }

    public static StringBuilder appendObjectThenNew(StringBuilder builder, Object value, String start) {
        builder.append(value);
        return new StringBuilder().append(start);
    }

    /**
     * The product is formed first, then divided with truncation, then addend is added. For example
     * 7 * 3 / 2 + 1 = 10 + 1 = 11. A divisor of 0 throws ArithmeticException.
     */
    public static int scaleIntOffset(int value, int factor, int divisor, int addend) {
        return value * factor / divisor + addend;
    }

    /**
     * String.valueOf turns a null text into "null", so null counts as length 4.
     */
    public static int lengthPlus(String text, int addend) {
        return String.valueOf(text).length() + addend;
    }

    public static StringBuilder buildWithInt(String first, int value, String last) {
        return new StringBuilder().append(first).append(value).append(last);
    }

    public static StringBuilder buildPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder appendIntThenNew(StringBuilder builder, int value, String start) {
        builder.append(value);
        return new StringBuilder().append(start);
    }

    public static StringBuilder appendStringThenNew(StringBuilder builder, String value, String start) {
        builder.append(value);
        return new StringBuilder().append(start);
    }

    /**
     * The message is message + fragment. Output is at verbose level.
     */
    public static void logMessage(String message, FragmentLauncher fragment, String tag) {
        Log.v(tag, message + fragment);
    }

    /**
     * Returns a new Bundle that holds exactly one string entry under key.
     */
    public static Bundle singleStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
