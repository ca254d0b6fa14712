#!/usr/bin/env python3
"""Gives the packaged resources the recorded ids (src/main/java/**/R$*.java, pinned by res/values/public.xml):
anim 0x7f01...., animator 0x7f02...., attr 0x7f03..... Debian's aapt (v1) stops with "First type is not attr!"
unless attr is type 0x01, so aapt gets a copy of the res whose public.xml has the attr and anim type bytes
swapped, and afterwards types 0x01 and 0x03 of package 0x7f are swapped back in everything aapt wrote:
resources.arsc and every compiled XML in the apk, and the generated R classes.
  swap_attr_anim.py res SRC_RES OUT_RES     copy SRC_RES to OUT_RES with public.xml's attr/anim bytes swapped
  swap_attr_anim.py out APK R_DIR           swap types 0x01 and 0x03 back in APK and in R_DIR/**/*.java
"""
import os, re, shutil, struct, sys, zipfile

PKG, TYPE_A, TYPE_B = 0x7f, 0x01, 0x03
RES_STRING_POOL, RES_TABLE, RES_XML = 0x0001, 0x0002, 0x0003
RES_XML_START_ELEMENT, RES_XML_CDATA, RES_XML_RESOURCE_MAP = 0x0102, 0x0104, 0x0180
RES_TABLE_PACKAGE, RES_TABLE_TYPE, RES_TABLE_TYPE_SPEC = 0x0200, 0x0201, 0x0202
# Res_value data types that hold a resource id: reference, attribute, dynamic reference, dynamic attribute
ID_VALUE_TYPES = (0x01, 0x02, 0x07, 0x08)
FLAG_COMPLEX = 0x0001


def swap_id(v):
    if v >> 24 == PKG and (v >> 16) & 0xff in (TYPE_A, TYPE_B):
        return v ^ ((TYPE_A ^ TYPE_B) << 16)
    return v


def swap_type(t):
    return swap_id((PKG << 24) | (t << 16)) >> 16 & 0xff


def swap_u32(buf, pos):
    struct.pack_into('<I', buf, pos, swap_id(struct.unpack_from('<I', buf, pos)[0]))


def swap_value(buf, pos):
    """A Res_value (size u16, res0 u8, dataType u8, data u32) at pos."""
    if buf[pos + 3] in ID_VALUE_TYPES:
        swap_u32(buf, pos + 4)


def chunks(buf, start, end):
    """(type, headerSize, offset, size) of each chunk between start and end."""
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, start)
        if size < 8 or start + size > end:
            raise ValueError(f'bad chunk at {start:#x}')
        yield ctype, hsize, start, size
        start += size


def pool_string(buf, pool, index):
    """String index of the ResStringPool chunk at pool."""
    hsize, = struct.unpack_from('<H', buf, pool + 2)
    _, _, flags, strings_start = struct.unpack_from('<IIII', buf, pool + 8)
    pos = pool + strings_start + struct.unpack_from('<I', buf, pool + hsize + 4 * index)[0]
    if flags & 0x100:  # UTF-8: utf16 length, then byte length, each 1 or 2 bytes
        pos += 2 if buf[pos] & 0x80 else 1
        n = buf[pos]
        if n & 0x80:
            n, pos = ((n & 0x7f) << 8) | buf[pos + 1], pos + 2
        else:
            pos += 1
        return bytes(buf[pos:pos + n]).decode('utf-8')
    n = struct.unpack_from('<H', buf, pos)[0]
    if n & 0x8000:
        n, pos = ((n & 0x7fff) << 16) | struct.unpack_from('<H', buf, pos + 2)[0], pos + 4
    else:
        pos += 2
    return bytes(buf[pos:pos + 2 * n]).decode('utf-16-le')


def fix_entry(buf, pos):
    """A ResTable_entry at pos: its Res_value, or its bag's parent and each item's name and value."""
    size, flags = struct.unpack_from('<HH', buf, pos)
    if not flags & FLAG_COMPLEX:
        swap_value(buf, pos + size)
        return
    swap_u32(buf, pos + 8)  # ResTable_map_entry.parent
    count = struct.unpack_from('<I', buf, pos + 12)[0]
    for i in range(count):  # ResTable_map: name (ResTable_ref), value (Res_value)
        item = pos + size + 12 * i
        swap_u32(buf, item)
        swap_value(buf, item + 4)


def fix_package(buf, start, hsize, size):
    pkg_id, = struct.unpack_from('<I', buf, start + 8)
    if pkg_id != PKG:
        return bytes(buf[start:start + size])
    type_strings, = struct.unpack_from('<I', buf, start + 268)
    children = list(chunks(buf, start + hsize, start + size))
    pool = start + type_strings
    a, b = TYPE_A - 1, TYPE_B - 1
    if (pool_string(buf, pool, a), pool_string(buf, pool, b)) != ('attr', 'anim'):
        raise ValueError('type strings are not attr ... anim: aapt was not given the swapped public.xml')
    if struct.unpack_from('<I', buf, pool + 16)[0] & 1:
        raise ValueError('type string pool is sorted')
    offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
    oa, ob = struct.unpack_from('<I', buf, offsets + 4 * a)[0], struct.unpack_from('<I', buf, offsets + 4 * b)[0]
    struct.pack_into('<I', buf, offsets + 4 * a, ob)
    struct.pack_into('<I', buf, offsets + 4 * b, oa)
    out, typed = [], False
    for ctype, chsize, pos, csize in children:
        order = len(out)
        typed = typed or ctype in (RES_TABLE_TYPE_SPEC, RES_TABLE_TYPE)
        if ctype == RES_TABLE_TYPE_SPEC:  # id u8, res0 u8, res1 u16, entryCount u32, flags[]
            buf[pos + 8] = swap_type(buf[pos + 8])
        elif ctype == RES_TABLE_TYPE:  # id u8, flags u8, reserved u16, entryCount u32, entriesStart u32, config
            buf[pos + 8] = swap_type(buf[pos + 8])
            if buf[pos + 9]:
                raise ValueError(f'type chunk flags {buf[pos + 9]:#x} (sparse/offset16) not handled')
            count, entries = struct.unpack_from('<II', buf, pos + 12)
            for i in range(count):
                off, = struct.unpack_from('<I', buf, pos + chsize + 4 * i)
                if off != 0xffffffff:
                    fix_entry(buf, pos + entries + off)
        # type chunks stay after their spec, the specs in ascending type id as aapt wrote them
        key = (1, buf[pos + 8], order) if ctype in (RES_TABLE_TYPE_SPEC, RES_TABLE_TYPE) else (2 if typed else 0, 0, order)
        out.append((key, bytes(buf[pos:pos + csize])))
    return bytes(buf[start:start + hsize]) + b''.join(c for _, c in sorted(out, key=lambda kv: kv[0]))


def fix_arsc(data):
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
    if ctype != RES_TABLE:
        raise ValueError('not a resource table')
    parts = [bytes(buf[:hsize])]
    for ctype, chsize, pos, csize in chunks(buf, hsize, size):
        parts.append(fix_package(buf, pos, chsize, csize) if ctype == RES_TABLE_PACKAGE else bytes(buf[pos:pos + csize]))
    return b''.join(parts)


def fix_xml(data):
    """A compiled XML: the attribute ids of its resource map, and the ids in attribute and CDATA values."""
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
    resmap = []
    for ctype, chsize, pos, csize in chunks(buf, hsize, size):
        if ctype == RES_XML_RESOURCE_MAP:
            for p in range(pos + chsize, pos + csize, 4):
                swap_u32(buf, p)
            resmap = struct.unpack_from(f'<{(csize - chsize) // 4}I', buf, pos + chsize)
        elif ctype == RES_XML_START_ELEMENT:  # ns, name, attributeStart, attributeSize, attributeCount, ...
            ext = pos + chsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            keys = []
            for i in range(attr_count):  # ResXMLTree_attribute: ns, name, rawValue, typedValue
                attr = ext + attr_start + i * attr_size
                name, = struct.unpack_from('<I', buf, attr + 4)
                swap_value(buf, attr + 12)
                keys.append(resmap[name] if name < len(resmap) and resmap[name] else 0x80000000 + i)
            was = [swap_id(k) for k in keys]
            if was == sorted(was) and keys != sorted(keys):  # aapt sorts them by id; the framework relies on it
                raise ValueError('attributes no longer sorted by resource id')
        elif ctype == RES_XML_CDATA:  # data, typedValue
            swap_value(buf, pos + chsize + 4)
    return bytes(buf)


def fix_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, 'w') as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
            elif len(data) >= 8 and struct.unpack_from('<HH', data) == (RES_XML, 8):
                data = fix_xml(data)
            out = zipfile.ZipInfo(info.filename, info.date_time)
            out.compress_type, out.external_attr, out.create_system = info.compress_type, info.external_attr, info.create_system
            dst.writestr(out, data)
    os.replace(tmp, path)


def fix_r(rdir):
    hexid = re.compile(r'0x7f0[%d%d][0-9a-fA-F]{4}\b' % (TYPE_A, TYPE_B))
    for root, _, files in os.walk(rdir):
        for f in files:
            if f.endswith('.java'):
                p = os.path.join(root, f)
                text = hexid.sub(lambda m: '0x%08x' % swap_id(int(m.group(0), 16)), open(p).read())
                for name, body in re.findall(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', text):
                    ids = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', body)]
                    if ids != sorted(ids):
                        raise SystemExit(f'{p}: styleable {name} is no longer sorted')
                open(p, 'w').write(text)


def copy_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    public = os.path.join(dst, 'values', 'public.xml')
    text = open(public, encoding='utf-8').read()
    text = re.sub(r'(<public\s+type="(?:attr|anim)"[^>]*\bid=")(0x[0-9a-fA-F]{8})',
                  lambda m: m.group(1) + '0x%08x' % swap_id(int(m.group(2), 16)), text)
    open(public, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    if sys.argv[1:2] == ['res']:
        copy_res(sys.argv[2], sys.argv[3])
    elif sys.argv[1:2] == ['out']:
        fix_apk(sys.argv[2])
        fix_r(sys.argv[3])
    else:
        raise SystemExit(__doc__)
