/*
 * A separate class, so memory levels are stored and queried apart from number levels while keeping
 * the same name and lock fields.
 */
package com.pelritro.things.entity;

public class MemoryModel extends DigitalModel {
}
