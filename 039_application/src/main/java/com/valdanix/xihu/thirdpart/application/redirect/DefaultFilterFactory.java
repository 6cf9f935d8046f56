/*
 * Creates a filter by calling the class's no-argument constructor and casting the result to
 * HttpRedirectFilter.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

public class DefaultFilterFactory implements FilterFactory {

    @Override
    public HttpRedirectFilter newInstance(Class clazz) throws InstantiationException, IllegalAccessException {
        // A class that is not an HttpRedirectFilter subtype fails here with ClassCastException.
        return (HttpRedirectFilter) clazz.newInstance();
    }

}
