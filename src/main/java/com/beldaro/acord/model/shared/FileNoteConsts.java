/*
 * Holds one shared note constant, the integer 2000.
 */
package com.beldaro.acord.model.shared;

public interface FileNoteConsts {

  int MX_LEN_NT = 2000;
}
