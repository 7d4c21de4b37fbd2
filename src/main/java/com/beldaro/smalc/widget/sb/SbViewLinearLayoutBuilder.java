/*
 * Declares an empty public class with no fields or methods.
 */
package com.beldaro.smalc.widget.sb;

public class SbViewLinearLayoutBuilder {}
