/*
 * Holds data binding property ids; the only one is _all, with id 0.
 */
package vn.brirevex;

public class BR {
  public static final int _all = 0;
}
