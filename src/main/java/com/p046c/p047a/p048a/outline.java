package com.p046c.p047a.p048a;

import android.os.Bundle;
import android.util.Log;

import unnamed.FragmentLauncher;

/**
 * Small shared helpers for arithmetic, string concatenation and bundles.
 */
public class outline {

    /**
     * Returns (originOffset - fraction) * originSize + offset. For example (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float originOffset, float fraction, float originSize, float offset) {
        return (originOffset - fraction) * originSize + offset;
    }

    /**
     * Integer math: the product is formed first and then truncated by the division. For example
     * (10 - 4) * 3 / 4 = 18 / 4 = 4. A newValue of 0 throws ArithmeticException, and a large
     * product can overflow int.
     */
    public static int scaleInt(int value, int originValue, int size, int newValue) {
        return (value - originValue) * size / newValue;
    }

    public static String appendInt(String text, int value) {
        return text + value;
    }

    /**
     * A null prefix or value is concatenated as "null".
     */
    public static String appendLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The object is appended through its toString(), and a null obj becomes "null".
     */
    public static String joinWithObject(String left, FragmentLauncher obj, String right) {
        return left + obj + right;
    }

    public static String concat(String valueOf, String currentlyUsedConstraints) {
        return valueOf + currentlyUsedConstraints;
    }

    public static String concat3(String resource, String separator, String maximumProgressTitle) {
        return resource + separator + maximumProgressTitle;
    }

    /**
     * Returns everything in the builder, including text it held before this call.
     */
    public static String appendIntAndString(StringBuilder stringBuilder, int length, String s) {
        stringBuilder.append(length);
        stringBuilder.append(s);
        return stringBuilder.toString();
    }

    public static String appendTwoAndString(StringBuilder stringBuilder, String format, String y) {
        stringBuilder.append(format);
        stringBuilder.append(y);
        return stringBuilder.toString();
    }

    /**
     * Capacity only sizes the initial buffer. The result holds the four strings in order.
     */
    public static StringBuilder buildFour(int capacity, String token, String request, String contentType, String outputFile) {
        return new StringBuilder(capacity).append(token)
                .append(request)
                .append(contentType)
                .append(outputFile);
    }

    public static StringBuilder startBuilder(String name) {
        return new StringBuilder().append(name);
    }

    public static StringBuilder buildMixed(String folder, int minSize, String maxSize, int targetSize, String mode) {
        return new StringBuilder().append(folder)
                .append(minSize)
                .append(maxSize)
                .append(targetSize)
                .append(mode);
    }

    /**
     * Appends to the given builder but returns a new builder that starts with actionName. The
     * caller's builder is changed and is not what is returned. The sibling *ThenNew helpers below
     * follow the same rule.
     */
    public static StringBuilder appendDoubleThenNew(StringBuilder attempt, double toMove, String actionName) {
        attempt.append(toMove);
        return new StringBuilder().append(actionName);
    }

    public static StringBuilder appendFloatThenNew(StringBuilder builder, float factor, String exposure) {
        builder.append(factor);
        return new StringBuilder().append(exposure);
    }

    public static StringBuilder appendBoxedFloatThenNew(StringBuilder rect, Float duration, String canvas) {
        rect.append(duration);
        return new StringBuilder().append(canvas);
    }

    public static StringBuilder appendBoxedIntThenNew(StringBuilder backStack, Integer albumCount, String s) {
        backStack.append(albumCount);
        return new StringBuilder().append(s);
    }

    public static StringBuilder appendBoxedLongThenNew(StringBuilder writer, Long dateAdded, String s) {
        writer.append(dateAdded);
        return new StringBuilder().append(s);
    }

    public static StringBuilder appendObjectThenNew(StringBuilder log, Object oldAttendee, String value) {
        log.append(oldAttendee);
        return new StringBuilder().append(value);
    }

    /**
     * The product is formed first, then divided with truncation, then scaled is added. For example
     * 7 * 3 / 2 + 1 = 10 + 1 = 11. An addend of 0 throws ArithmeticException.
     */
    public static int scaleIntOffset(int originSize, int size, int addend, int scaled) {
        return originSize * size / addend + scaled;
    }

    /**
     * String.valueOf turns a null key into "null", so null counts as length 4.
     */
    public static int lengthPlus(String key, int returnValue) {
        return String.valueOf(key).length() + returnValue;
    }

    public static StringBuilder buildWithInt(String holdingDirectory, int maxDepth, String exclusionPattern) {
        return new StringBuilder().append(holdingDirectory).append(maxDepth).append(exclusionPattern);
    }

    public static StringBuilder buildPair(String name, String defaultName) {
        return new StringBuilder().append(name).append(defaultName);
    }

    public static StringBuilder appendIntThenNew(StringBuilder builder, int re, String code) {
        builder.append(re);
        return new StringBuilder().append(code);
    }

    public static StringBuilder appendStringThenNew(StringBuilder queue, String toAppend, String toAutoType) {
        queue.append(toAppend);
        return new StringBuilder().append(toAutoType);
    }

    /**
     * The third argument is the log tag and the message is message + fragment. Output is at
     * verbose level.
     */
    public static void logMessage(String message, FragmentLauncher fragment, String text) {
        String message2 = message + fragment;
        Log.v(text, message2);
    }

    /**
     * Builds a new bundle holding exactly one string entry.
     */
    public static Bundle singleStringBundle(String s, String s2) {
        Bundle bundle = new Bundle();
        bundle.putString(s, s2);
        return bundle;
    }
}
