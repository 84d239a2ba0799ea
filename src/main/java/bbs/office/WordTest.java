/*
 * Declares an empty public class in bbs.office, with no fields or methods.
 */
package bbs.office;

public class WordTest {
}
