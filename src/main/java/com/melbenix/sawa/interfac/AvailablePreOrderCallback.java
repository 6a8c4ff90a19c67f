/*
 * Single-method callback through which the implementer is told to accept a pre-order.
 */
package com.melbenix.sawa.interfac;

public interface AvailablePreOrderCallback {
  void acceptPreOrder();
}
