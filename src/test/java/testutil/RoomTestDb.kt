package testutil

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider

/**
 * An in-memory Room database whose queries, invalidations and LiveData updates all run at once on
 * the test thread.
 */
fun <T : RoomDatabase> inMemoryDb(klass: Class<T>): T {
    ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        override fun isMainThread() = true
    })
    return Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), klass)
        .allowMainThreadQueries()
        .build()
}
