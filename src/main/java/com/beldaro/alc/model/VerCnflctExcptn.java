/*
 * Declares a checked exception carrying no message or state of its own.
 */
package com.beldaro.alc.model;

public class VerCnflctExcptn extends Exception {
  
	private static final long serialVersionUID = -1580499927336552866L;

}
