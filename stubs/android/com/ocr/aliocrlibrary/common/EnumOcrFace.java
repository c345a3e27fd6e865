/*
 * Stand-in for aliocrlibrary's EnumOcrFace (an Aliyun OCR wrapper, not served by any registry):
 * which side of an ID card is to be read.
 */
package com.ocr.aliocrlibrary.common;

public enum EnumOcrFace {
    /** The side with the holder's photo, name and number. */
    FACE
}
