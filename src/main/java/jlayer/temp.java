/*
 * Declares a package-private class in jlayer with no members.
 */
package jlayer;

class temp
{

}
