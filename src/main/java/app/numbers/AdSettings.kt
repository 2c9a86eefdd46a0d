/*
 * An empty class with no fields, methods or behavior.
 */
package app.numbers

class AdSettings
