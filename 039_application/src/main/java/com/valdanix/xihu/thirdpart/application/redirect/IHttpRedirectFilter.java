package com.valdanix.xihu.thirdpart.application.redirect;

import com.valdanix.xihu.thirdpart.application.redirect.exceptions.HttpRedirectException;

/**
 * 过滤器执行实现类的接口类，限定shouldFilter()和run()两个接口方法
 */
public interface IHttpRedirectFilter {

    /**
     * 判断过滤器是否执行，如果执行run方法，如果不执行则继续执行下一个run方法
     *
     * @return 是否执行当前filter，true执行run()方法，false则不执行
     */
    boolean shouldFilter();

    /**
     * 过滤器的具体业务逻辑
     *
     * @return 执行结果
     * @throws HttpRedirectException
     */
    Object run() throws HttpRedirectException;

}
