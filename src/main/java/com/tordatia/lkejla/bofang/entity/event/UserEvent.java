/*
 * Empty event class with no fields or behavior of its own.
 */
package com.tordatia.lkejla.bofang.entity.event;

public class UserEvent  {
}
