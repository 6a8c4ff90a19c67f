package com.melbenix.sawa;

/**
 * Has no members; it exists only for the reason in the comment below.
 */
public class DataBindingTriggerClass {
    // Empty class that triggers Android Data Binding code generation
}
