/*
 * The shown code stores name(), such as "LOTTERY", as the DataCollect category.
 */
package app.models;

public enum CategoryType {
    RANDOM_NUMBERS,
    STRONG_PASSWORD,
    QR_CODE,
    LOTTERY,
    COINS
}
