package uk.co.welsarex;

/**
 * CAUTION: Do not modify this file, it is usually generated.
 */
public class DataBindingInfo {}
