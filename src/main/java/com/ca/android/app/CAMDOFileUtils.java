/*
 * Deletes a file unless it is null or its name contains CAMDODataModel, and reports whether
 * deletion happened.
 */
package com.ca.android.app;

import java.io.File;

public class CAMDOFileUtils {

    public static boolean fileDelete(File file){
        boolean isFileDeleted = false;
        try{
            if(file != null && !file.getName().contains("CAMDODataModel") ){
                isFileDeleted = file.delete();
            }
        }catch(Exception ex){
            isFileDeleted = file.delete();
        }
        return isFileDeleted;
    }
}
