/*
 * Runs the wardrobe's Room database through ProductRepositoryImpl, calling each Rx method and
 * taking its result with blockingFirst(). Boxes are Look rows. Their gender is stored through
 * withColor, and their wears, photos and kits are saved with saveReference, each tied to a box by
 * the box id put in the base's endTime. The tests check box listing by gender, renaming,
 * per-category queries, lookups by id in the order asked, and deletes of one item or of a whole
 * box with all its contents.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.ScheduledLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.list.ListedEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wardrobe's Room database (the app's AppDatabase file) through the repository that the wardrobe's loaders use. */
@RunWith(RobolectricTestRunner.class)
public class WardrobeDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test instance gets its own repository on the application context, and the database
     * behind it is reached again through AppDatabase.getInstance.
     */
    private final ProductRepositoryImpl repository = new ProductRepositoryImpl(context);

    /**
     * The gender's value is stored through withColor. insertFolder is given an empty set, and the
     * id it returns is the new box's id.
     */
    private long newBox(String name, Gender gender) {
        Look look = new Look.Builder().withName(name).withColor(gender.getValue()).build();
        return repository.insertFolder(look, Collections.emptySet()).blockingFirst();
    }

    /**
     * The box id goes into the base's endTime, the wear id into sequence, the category into
     * priority, and the dress mode into weight. saveReference returns the stored entity, which is
     * then cast back to DetailedLook.
     */
    private DetailedLook wear(long boxId, int wearId, int category, int dressMode) {
        return (DetailedLook) repository.saveReference(new DetailedLook.Builder()
                .withBase(new TimedEntity.Builder().withEndTime(boxId).build())
                .withSequence(wearId).withPriority(category).withWeight(dressMode)
                .withDescription("http://img/" + wearId + ".png").build()).blockingFirst();
    }

    @Test
    public void boxesAreListedByGenderRenamedAndRead() {
        long id = newBox("Summer", Gender.FEMALE);
        newBox("Work", Gender.MALE);

        Look box = repository.getFolder(id).blockingFirst();
        assertEquals("Summer", box.getName());
        assertEquals(Gender.FEMALE.getValue(), box.getColor());
        // The box appears when listing FEMALE boxes and does not appear when listing MALE boxes.
        assertTrue(repository.findFolders(Gender.FEMALE).blockingFirst().stream().anyMatch(l -> l.getId() == id));
        assertTrue(repository.findFolders(Gender.MALE).blockingFirst().stream().noneMatch(l -> l.getId() == id));

        // The update is matched by id and returns the stored box, so the new name can be read back
        // directly.
        Look renamed = repository.updateFolder(new Look.Builder().withId(id).withName("Beach")
                .withColor(Gender.FEMALE.getValue()).build()).blockingFirst();
        assertEquals("Beach", renamed.getName());
        assertTrue(repository.listFolders().blockingFirst().stream().anyMatch(l -> l.getName().equals("Beach")));
    }

    @Test
    public void aBoxHoldsWearsPhotosAndKitsPerCategoryAndItsDeleteRemovesThemAll() {
        long boxId = newBox("Mine", Gender.FEMALE);
        DetailedLook dress = wear(boxId, 501, 7, 1);
        DetailedLook coat = wear(boxId, 502, 7, 3);
        wear(boxId, 503, 9, 2);
        // The photo is given slot 7, which puts it in category 7 along with the dress and the
        // coat.
        ScheduledLook photo = (ScheduledLook) repository.saveReference(new ScheduledLook.Builder()
                .withBase(new TimedEntity.Builder().withEndTime(boxId).build())
                .withNote("file:///photo.jpg").withSlot(7).build()).blockingFirst();
        // The kit is filed under rank -97 and refers to the dress and the coat by their startTime
        // values, which serve as their ids.
        ListedEntity kit = (ListedEntity) repository.saveReference(new ListedEntity.Builder()
                .withBase(new TimedEntity.Builder().withEndTime(boxId).build())
                .withLabel("file:///kit.png").withRank(-97)
                .withRelatedIds(Arrays.asList(dress.getStartTime(), coat.getStartTime())).build()).blockingFirst();

        assertEquals(501, dress.getSequence());
        assertEquals("file:///photo.jpg", photo.getNote());
        assertEquals(Arrays.asList(dress.getStartTime(), coat.getStartTime()), kit.getRelatedIds());

        List<TimedEntity> category7 = repository.listReferences(boxId, 7).blockingFirst();
        assertEquals(3, category7.size()); // two wears (newest first), then the photo
        assertEquals(502, ((DetailedLook) category7.get(0)).getSequence());
        assertTrue(category7.get(2) instanceof ScheduledLook);
        assertEquals(1, repository.listReferences(boxId, -97).blockingFirst().size());
        assertEquals(1, repository.listReferencesPage(boxId, 7).blockingFirst().size()); // dress_mode 1 or 2 only
        // Results come back in the order the ids were asked, so the coat comes first.
        List<TimedEntity> byIds = repository.getReferencesByIds(Arrays.asList(coat.getStartTime(), dress.getStartTime())).blockingFirst();
        assertEquals(502, ((DetailedLook) byIds.get(0)).getSequence());
        assertEquals(501, ((DetailedLook) byIds.get(1)).getSequence());

        LookBundle all = repository.getCounter(boxId).blockingFirst();
        // The 5 entries are the three wears, the photo and the kit.
        assertEquals(5, all.getLooks().size());

        // Deleting the coat leaves 4 entries and removes the coat's id from the kit, leaving only
        // the dress.
        LookBundle afterItemDelete = repository.getCounterFor(coat).blockingFirst();
        assertEquals(4, afterItemDelete.getLooks().size());
        ListedEntity kitNow = (ListedEntity) repository.listReferences(boxId, -97).blockingFirst().get(0);
        assertEquals(Collections.singletonList(dress.getStartTime()), kitNow.getRelatedIds());

        // After listFoldersOf(boxId), the box is no longer listed, and its wear, photo and kit are
        // gone from their DAOs. The kit is looked up by getTimestamp, while the others are looked
        // up by getStartTime.
        List<Look> left = repository.listFoldersOf(boxId).blockingFirst();
        assertTrue(left.stream().noneMatch(l -> l.getId() == boxId));
        assertNull(AppDatabase.getInstance(context).getEventDao().getById(dress.getStartTime()));
        assertNull(AppDatabase.getInstance(context).getPhotoDao().getById(photo.getStartTime()));
        assertNull(AppDatabase.getInstance(context).getReadyLookDao().getById(kit.getTimestamp()));
    }
}
