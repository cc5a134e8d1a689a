/*
 * Declares an annotation type with no elements; with no retention given, Java's default class
 * retention applies.
 */
package app.core;

public @interface Annotation2 {
}
