/*
 * Contract for turning source code, given as named text or a file, into a Class.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

import java.io.File;

public interface DynamicCodeCompiler {

    Class compile(String filename, String sCode) throws Exception;

    Class compile(File file) throws Exception;

}
