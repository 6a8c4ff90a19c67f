/*
 * An empty abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package com.melbenix.sawa.responses;

public abstract class TestResp {}
