/*
 * Placeholder class with no fields or behaviour.
 */
package com.gartavio.objects;

public class Fire {
}
