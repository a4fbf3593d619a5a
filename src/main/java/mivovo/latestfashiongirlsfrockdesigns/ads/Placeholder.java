/*
 * Empty package-private class with no fields or methods.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

class Placeholder {
}
