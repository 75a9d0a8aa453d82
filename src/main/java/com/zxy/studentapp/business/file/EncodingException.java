/*
 * Checked exception that only passes a message string to Exception.
 */
package com.zxy.studentapp.business.file;

public
class EncodingException extends Exception {

    public EncodingException(String message){
        super(message);
    }
}
