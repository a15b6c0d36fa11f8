package com.evvovik.strategy.libmvp.api;

/**
 * mvp接口
 */

public interface ApiService {

}
