// Stand-in for the Bukkit 1.10 API, which is not served here: only the members this project calls.
package org.bukkit.util;

/**
 * As in Bukkit, the operations change this vector and return it.
 */
public class Vector {
    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector subtract(Vector other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        return this;
    }

    public double dot(Vector other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public double lengthSquared() {
        return dot(this);
    }

    public Vector normalize() {
        double length = Math.sqrt(lengthSquared());
        x /= length;
        y /= length;
        z /= length;
        return this;
    }

    public Vector crossProduct(Vector o) {
        double newX = y * o.z - z * o.y;
        double newY = z * o.x - x * o.z;
        z = x * o.y - y * o.x;
        x = newX;
        y = newY;
        return this;
    }
}
