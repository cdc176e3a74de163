package com.bellelor.common.manager;

/**
 * The answer of /user/Baby2Coin.do: only the result.
 */
public class CoinEntity extends EntityBase {
}
