/*
 * Binds OpinionService to its base URL through BaseApiImpl, passing true as the second constructor
 * argument; it adds no methods.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

/**
 * 市场观点实现
 *
 */
public class OpinionModelImpl extends BaseApiImpl<OpinionService> {
    public OpinionModelImpl() {
        super("http://203.0.113.10/", true);
    }

}
