/*
 * Checked exception that only passes a message string to Exception.
 */
package com.zxy.studentapp.business.file;

public
class FileExistsException extends Exception {

    public FileExistsException(String msg)
    {
        super(msg);
    }
}
