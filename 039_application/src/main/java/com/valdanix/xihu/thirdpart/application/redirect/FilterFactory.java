/*
 * Contract for producing an HttpRedirectFilter from a Class, with any failure thrown as a checked
 * exception.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

public interface FilterFactory {

    HttpRedirectFilter newInstance(Class clazz) throws Exception;

}
