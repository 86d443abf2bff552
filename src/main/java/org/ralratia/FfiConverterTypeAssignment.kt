package org.ralratia

import java.nio.ByteBuffer

object FfiConverterTypeAssignment : FfiConverterRustBuffer<Assignment>{
    override fun read(buf: ByteBuffer): Assignment {
        // Tags 1 to 5 must match those used in write. Any other tag throws instead of picking a
        // variant.
        return when(buf.getInt()) {
            1 -> Assignment.Fungible(
                FfiConverterULong.read(buf),
            )
            2 -> Assignment.NonFungible
            3 -> Assignment.InflationRight(
                FfiConverterULong.read(buf),
            )
            4 -> Assignment.ReplaceRight
            5 -> Assignment.Any
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This match covers every variant, so adding one breaks compilation here and in write. Read
     * only fails at runtime, through its else branch. Example: Fungible costs 4 tag bytes plus the
     * size of its amount, while variants with no payload cost 4.
     */
    override fun allocationSize(value: Assignment): ULong {
        return when(value) {
            is Assignment.Fungible -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterULong.allocationSize(value.amount)
            )
            Assignment.NonFungible -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is Assignment.InflationRight -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterULong.allocationSize(value.amount)
            )
            Assignment.ReplaceRight -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            Assignment.Any -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
        }
    }

    override fun write(value: Assignment, buf: ByteBuffer) {
        return when(value) {
            is Assignment.Fungible -> {
                // The tag comes before the amount, which is the order read consumes them in.
                buf.putInt(1)
                FfiConverterULong.write(value.amount, buf)
                Unit
            }
            Assignment.NonFungible -> {
                buf.putInt(2)
                Unit
            }
            is Assignment.InflationRight -> {
                buf.putInt(3)
                FfiConverterULong.write(value.amount, buf)
                Unit
            }
            Assignment.ReplaceRight -> {
                buf.putInt(4)
                Unit
            }
            Assignment.Any -> {
                buf.putInt(5)
                Unit
            }
        }
    }
}
